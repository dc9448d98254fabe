package goods;

/**
 * Presenter of a goods record screen (CollectionActivity).
 */
public interface GoodsPresenter {

    void loadGoods(int type);

    /**
     * Removes the good with this itemid from the records of this type.
     */
    void refreshGoods(int type, String itemid);

    void onDestroy();
}
