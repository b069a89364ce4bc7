/*
 * Uploads an image file to an OSS bucket and returns an address for it. uploadImage builds a new
 * client on every call, with 15-second timeouts, at most 5 concurrent requests and 2 retries. It
 * puts the file under the given object key in BUCKET_NAME and then asks the client for the public
 * address of that key. The put call is synchronous, so callers must run it off the main thread.
 * getImageObjKey supplies object keys made from random characters and the current time.
 */
package com.renlanix.scrm.utils.oss;

import android.content.Context;
import android.text.format.DateFormat;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.renlanix.scrm.R;

import java.util.Date;
import java.util.Random;

public class UploadHelper {
    /**
     * Read from resources once, when the class loads, so Utils must already hold the application
     * before any member of this class is touched.
     */
    public final static String ENDPOINT = Utils.getApp().getString(R.string.oss_endpoint); // aliyun oss 域名
    private static final String BUCKET_NAME = "xcyc-bucket"; // aliyun oss 存储空间

    private static final String AccessKeyId = "YOUR_ACCESS_KEY_ID";
    private static final String SecretKeyId = "YOUR_ACCESS_KEY_SECRET";

    private static OSS getClient(Context context) {

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        OSSLog.enableLog();

        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, SecretKeyId, "<StsToken.SecurityToken>");

        // The client signs its requests with the fixed key pair through the plain-text provider.
        return new OSSClient(context, ENDPOINT, new OSSPlainTextAKSKCredentialProvider(AccessKeyId, SecretKeyId), conf);
    }

    // 上传图片
    private static String upload(String objectKey, String imgFilePath, Context context) {
        PutObjectRequest putObjectRequest = new PutObjectRequest(BUCKET_NAME, objectKey, imgFilePath);

        // Any client or service error is logged and turns into a null return, so null means the
        // upload failed and callers must check for it.
        try {
            OSS oss = getClient(context);
            PutObjectResult putObjectResult = oss.putObject(putObjectRequest);

            LogUtils.d("upload: result=" + putObjectResult);

            // presignPublicObjectURL builds the address without a signature, so the address opens
            // only where the bucket or object allows public reads.
            String url = oss.presignPublicObjectURL(BUCKET_NAME, objectKey);
            LogUtils.d(String.format("PublicObjectURL:%s", url));
            return url;
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            LogUtils.e("RequestId", e.getRequestId());
            LogUtils.e("ErrorCode", e.getErrorCode());
            LogUtils.e("HostId", e.getHostId());
            LogUtils.e("RawMessage", e.getRawMessage());
        }

        return null;
    }

    public static String uploadImage(String objectKey, String imgFilePath, Context context) {
        return upload(objectKey, imgFilePath, context);
    }

    private static String getDateString() {
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    /**
     * Example: random part k3x9a0 and time 123456 give k3x9a0123456.jpg. Two keys match only if
     * the same six characters are drawn in the same millisecond.
     */
    public static String getImageObjKey() {
        long ts = System.currentTimeMillis();
        return String.format("%s%s.jpg", getRandomString(6), ts);
    }

    /**
     * Each of the length characters is drawn from the 26 lowercase letters and 10 digits. A length
     * of zero or less gives an empty string, because the loop never runs.
     */
    public static String getRandomString(int length) { //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
}
