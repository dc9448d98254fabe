package app.contract;

/**
 * View side of a paged goods list (marker contract).
 */
public interface GoodsView {
}
