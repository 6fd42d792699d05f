/*
 * A three-level tree for the recycler list: a project holds door buildings, and each door building
 * holds facilities. Each facility has an id and a name. All three levels extend RcyBean.
 */
package com.evritor.community.individuation.ehouse.bean;

import java.util.List;

public class InstructBean extends RcyBean {
    private String projectName;
    private List<DoorBuildingBean> doorBuildingBean;

    public String getProjectName() {
        return projectName;
    }

    public List<DoorBuildingBean> getDoorBuildingBean() {
        return doorBuildingBean;
    }

    /**
     * The middle level: a door building's name and its facilities.
     */
    public static class DoorBuildingBean extends RcyBean {
        private String doorBuildingName;
        private List<ProFacilities> proFacilities;

        public String getDoorBuildingName() {
            return doorBuildingName;
        }

        public List<ProFacilities> getProFacilities() {
            return proFacilities;
        }
    }

    /**
     * The leaf level, with no children of its own.
     */
    public static class ProFacilities extends RcyBean {
        private String id;
        private String facilitiesName;

        public String getId() {
            return id;
        }

        public String getFacilitiesName() {
            return facilitiesName;
        }
    }
}
