package cn.talvirix.sse309.hdd.view.bannerview;

/**
 * Told which banner (0-based, in the order added) was tapped.
 */
public interface BannerItemClickListener {
    void onBannerItemClick(int bannerIndex);
}
