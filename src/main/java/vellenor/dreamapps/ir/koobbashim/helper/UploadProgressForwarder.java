package vellenor.dreamapps.ir.koobbashim.helper;

/**
 * Hands the bytes-written percentage of a multipart upload to the UploadHelper's progress views.
 */
class UploadProgressForwarder implements MultipartUtility.ProgressListener {
    final UploadHelper uploadHelper;

    UploadProgressForwarder(UploadHelper uploadHelper) {
        this.uploadHelper = uploadHelper;
    }

    @Override
    public void transferred(int progress) {
        uploadHelper.publish(progress);
    }
}
