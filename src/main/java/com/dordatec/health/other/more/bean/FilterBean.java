package com.dordatec.health.other.more.bean;

import java.util.List;

/**
 * One group of labels for LabelGridLayout: the group's title and its labels.
 */
public class FilterBean {
    private TableMode typeName;
    private List<TableMode> tabs;

    /**
     * Both values are kept as passed; the list is not copied, so later changes by the caller show
     * here.
     */
    public FilterBean(TableMode typeName, List<TableMode> tabs) {
        this.typeName = typeName;
        this.tabs = tabs;
    }

    public TableMode getTypeName() {
        return typeName;
    }

    public List<TableMode> getTabs() {
        return tabs;
    }

    /**
     * One label: its text, its flag ("1" stands alone: picking it clears the others, and picking
     * another clears it; any other flag combines) and the id sent for it.
     */
    public static class TableMode {
        public String name;
        public String flag;
        public String id;

        /**
         * The fields are public and can be changed after construction.
         */
        public TableMode(String name, String flag, String id) {
            this.name = name;
            this.flag = flag;
            this.id = id;
        }
    }
}
