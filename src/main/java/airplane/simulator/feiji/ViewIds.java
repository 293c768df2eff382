/*
 * Copies ten layout ids from R.id into public constants of one final class, so code that finds
 * these views can name them through ViewIds; each constant holds the same value as its R.id field.
 */
package airplane.simulator.feiji;

/**
 * The view ids that FeedbackActivity, TestFragment and PickerMediaActivity look up.
 */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int submit = R.id.submit;
    public static final int btnPickImage = R.id.btnPickImage;
    public static final int btnPickImages = R.id.btnPickImages;
    public static final int btnPickVideos = R.id.btnPickVideos;
    public static final int btnPickAudios = R.id.btnPickAudios;
    public static final int adContainer = R.id.adContainer;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int recyclerPickerMedia = R.id.recyclerPickerMedia;
    public static final int emptyView = R.id.emptyView;
}
