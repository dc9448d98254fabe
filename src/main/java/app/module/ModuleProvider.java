package app.module;

import kotlin.h_2;

import app.bill.BaseBill;

/**
 * Exposes a single BaseBill through getProvider.
 */
@h_2
public interface ModuleProvider {
    BaseBill getProvider();
}
