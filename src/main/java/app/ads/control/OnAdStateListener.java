package app.ads.control;

/**
 * Interface lắng nghe thay đổi trạng thái quảng cáo.
 */
public interface OnAdStateListener {
    /**
     * Callback được gọi khi trạng thái quảng cáo thay đổi.
     *
     * @param isShowing Trạng thái hiện tại của quảng cáo (true nếu đang hiển thị, false nếu không).
     */
    void onAdStateChanged(boolean isShowing);
}
