/*
 * Supplies fixed choice lists for education level, work experience, city district and salary band.
 * Each getter builds a new ArrayList on every call, so a caller may change its copy without
 * affecting later calls.
 */
package com.zalrevo.zuixinzhaopin.job.cache;

import java.util.ArrayList;

public class OptionLists {
    /**
     * Ordered from the lowest level up, with MBA/EMBA last; for example, index 0 is 高中以下 and index
     * 4 is 本科.
     */
    public ArrayList<String> getEducationLevels() {
        ArrayList<String> educationLevels = new ArrayList<>();
        educationLevels.add("高中以下");
        educationLevels.add("高中");
        educationLevels.add("中专");
        educationLevels.add("大专");
        educationLevels.add("本科");
        educationLevels.add("硕士");
        educationLevels.add("博士");
        educationLevels.add("MBA/EMBA");
        return educationLevels;
    }

    public ArrayList<String> getWorkExperience() {
        ArrayList<String> WorkExperience = new ArrayList<>();
        WorkExperience.add("无工作经验");
        WorkExperience.add("应届生");
        WorkExperience.add("一年以下");
        WorkExperience.add("1-3年");
        WorkExperience.add("3-5年");
        WorkExperience.add("5-10年");
        WorkExperience.add("10年以上");
        return WorkExperience;
    }

    /**
     * The first entry is the wider area around 重庆, and the rest are its districts.
     */
    public ArrayList<String> getCities() {
        ArrayList<String> Cities = new ArrayList<>();
        Cities.add("重庆周边");
        Cities.add("渝中区");
        Cities.add("大渡口区");
        Cities.add("江北区");
        Cities.add("沙坪坝区");
        Cities.add("九龙坡区");
        Cities.add("南岸区");
        Cities.add("北碚区");
        Cities.add("渝北区");
        Cities.add("巴南区");
        return Cities;
    }

    /**
     * Starts with 保密 for an undisclosed salary, followed by bands in ascending order up to
     * 25000元以上.
     */
    public ArrayList<String> getSalaryRanges() {
        ArrayList<String> SalaryRanges = new ArrayList<>();
        SalaryRanges.add("保密");
        SalaryRanges.add("2000元以下");
        SalaryRanges.add("2000-3000元");
        SalaryRanges.add("3000-5000元");
        SalaryRanges.add("5000-8000元");
        SalaryRanges.add("8000-12000元");
        SalaryRanges.add("12000-20000元");
        SalaryRanges.add("20000-25000元");
        SalaryRanges.add("25000元以上");
        return SalaryRanges;
    }
}
