/*
 * Keeps the two faceid screen paths as static fields; both equal the constants in
 * ArouterPathConst.Moudel_Face_Id.
 */
package com.example.test.module_commonconstrution.arouter;

/**
 * @方 法 名：faceid跳转
 */
public class ArouterPath_Moudel_Face_id {

    public static class View{

        public static String  FaceIdActivity = "/faceid/view/FaceIdActivity";
        public static String  FaceIdWorkCourseActivity = "/faceid/view/FaceIdWorkCourseActivity";


    }

}
