package contract;

/**
 * presenter基本操作
 */

public interface Presenter {
    //显示消息
    public void showMessage(String message);

    //结束
    public void onDestroy();
}
