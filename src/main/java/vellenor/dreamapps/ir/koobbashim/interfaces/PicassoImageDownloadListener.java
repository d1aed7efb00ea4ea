package vellenor.dreamapps.ir.koobbashim.interfaces;

/**
 * Hears an image download of PicassoImageDownloader.
 */
public interface PicassoImageDownloadListener {
}
