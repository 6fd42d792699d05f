/*
 * Process-wide static holders for the food business list and the currently chosen business,
 * letting any code in the process read what another part stored. Both values are null until set,
 * are kept by reference without a copy, and have no synchronization.
 */
package com.evritor.community.food;

import com.evritor.community.data.FoodBusinessModel;

import java.util.List;

public class FoodCache {
    private static List<FoodBusinessModel> foodBusinessModelList;
    private static FoodBusinessModel currentFoodBusiness;

    public static List<FoodBusinessModel> getFoodBusinessModelList() {
        return foodBusinessModelList;
    }

    public static void setFoodBusinessModelList(List<FoodBusinessModel> foodBusinessModelList) {
        FoodCache.foodBusinessModelList = foodBusinessModelList;
    }

    public static void setCurrentFoodBusiness(FoodBusinessModel foodBusiness) {
        currentFoodBusiness = foodBusiness;
    }

    public static FoodBusinessModel getCurrentFoodBusiness() {
        return currentFoodBusiness;
    }
}
