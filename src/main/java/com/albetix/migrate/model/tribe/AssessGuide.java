/*
 * Holds data for an assessment screen: nations with their cities, and a list of questions whose
 * options carry int values. Every nested type is Serializable, but the outer AssessGuide is not.
 */
package com.albetix.migrate.model.tribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssessGuide {

    public static class DataBean implements Serializable {

        /**
         * Declared as the concrete ArrayList, so any value assigned here must be an ArrayList and
         * not another List type.
         */
        public ArrayList<NationalCityBean> national_city;
        public List<AssessmentBean> assessment;

        public static class NationalCityBean implements Serializable{

            public String f_id;
            public String f_name_cn;
            public String f_name_short_cn;
            public String f_icon;
            public List<CityBean> city;

            public static class CityBean implements Serializable {

                public String f_id;
                public String f_name_cn;

            }
        }

        public static class AssessmentBean implements Serializable{

            public String question;
            public List<OptionBean> option;

            public static class OptionBean implements Serializable {
                /**
                 * value is an int, so option values need no parsing, unlike the string fields
                 * elsewhere.
                 */
                public int value;
                public String name;

            }
        }
    }
}
