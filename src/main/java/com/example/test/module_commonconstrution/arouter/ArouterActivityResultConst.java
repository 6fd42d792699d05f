package com.example.test.module_commonconstrution.arouter;

/**
 * @方 法 名：Arouter startActivity For Result 需要返回的resultCode
 */
public interface ArouterActivityResultConst {
    interface  Module_face_id{
        interface FaceIdActivity{
            /**
             * Interface fields are implicit constants, so callers compile in 833 directly.
             */
            int RESULT_UPLOAD_FACE_PIC_SUCCESS   =833;                           //跳转上传成功
        }

    }
}
