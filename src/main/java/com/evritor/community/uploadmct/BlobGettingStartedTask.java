package com.evritor.community.uploadmct;

import android.os.AsyncTask;

import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.MD5;
import com.evritor.community.utils.Utils;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.blob.BlobContainerPermissions;
import com.microsoft.azure.storage.blob.BlobContainerPublicAccessType;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import java.util.UUID;

public class BlobGettingStartedTask extends AsyncTask<BlobBucketBean, Void, Void> {
    private static final String TAG = "BlobGettingStartedTask";



    @Override
    protected Void doInBackground(BlobBucketBean... params) {
        // The connection string holds the account key, so only non-secret fields are logged.
        LogUtils.i(TAG, "bucket=" + params[0].getBucket() + ", index=" + params[0].getIndex());
        try {
            // Retrieve storage account from connection-string.
            CloudStorageAccount storageAccount =
                    CloudStorageAccount.parse(params[0].getConnectionString());

            // Create the blob client.
            CloudBlobClient blobClient = storageAccount.createCloudBlobClient();

            // Get a reference to a container.
            // The container name must be lower case
            CloudBlobContainer container = blobClient.getContainerReference(params[0].getBucket());

            // Create the container if it does not exist.
            container.createIfNotExists();

            // Create a permissions object.
            BlobContainerPermissions containerPermissions = new BlobContainerPermissions();

            // Include public access in the permissions object.
            containerPermissions.setPublicAccess(BlobContainerPublicAccessType.CONTAINER);

            // Set the permissions on the container.
            container.uploadPermissions(containerPermissions);

            // Build a unique blob name under the key.
            UUID uuid = UUID.randomUUID();
            String uniqueString = uuid.toString();
            String sourceFileName = params[0].getKey() + "/" + MD5.getMD5(uniqueString) + ".jpg";
            // Get a reference to the blob address, then save the bitmap to a local file and upload it.
            CloudBlockBlob blockBlob = container.getBlockBlobReference(sourceFileName);
            blockBlob.uploadFromFile(Utils.saveBitmapFile(params[0].getBitmap()).getAbsolutePath());

            params[0].getBlodUploadListener().onOSSUploadFinished(params[0].getIndex(), 0, sourceFileName);
        } catch (Throwable e) {
            e.printStackTrace();
            params[0].getBlodUploadListener().onOSSUploadFinished(params[0].getIndex(), 1, null);
        }
        return null;
    }

}
