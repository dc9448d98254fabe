/*
 * Declares one getter that supplies a BaseBill instance.
 */
package app.module;


import app.bill.BaseBill;

public interface ModuleProvider {
    BaseBill getProvider();
}
