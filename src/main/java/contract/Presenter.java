package contract;

/**
 * presenter基本操作
 */

public interface Presenter {
    // Loads the invite poster data of the product.
    public void loadShareInfo(String productId);

    //结束
    public void onDestroy();
}
