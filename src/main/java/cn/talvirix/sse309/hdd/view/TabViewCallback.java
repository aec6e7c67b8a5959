/*
 * Show and dismiss hooks implemented by the single- and double-column tab views.
 */
package cn.talvirix.sse309.hdd.view;

public interface TabViewCallback {

    void onShow();

    void onDismiss();
}
