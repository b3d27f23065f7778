package com.dordatec.health.other.inspect.bean;

import com.zyy.library.adapter.base.entity.node.BaseExpandNode;
import com.zyy.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A department group of the check-up items the user may add: the group name and its items, which
 * the tree adapter shows as checkbox rows under the group.
 */
public class ItemDataBean extends BaseExpandNode {
    private String itemName;
    private List<ItemInfoDTO> itemInfo;

    public String getItemName() {
        return itemName;
    }

    public List<ItemInfoDTO> getItemInfo() {
        return itemInfo;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // A List<ItemInfoDTO> cannot be returned as List<BaseNode>, so the items are copied into a
        // new list. Adding to or removing from the returned list leaves itemInfo unchanged. No
        // items gives null, not an empty list.
        return itemInfo == null ? null : new ArrayList<BaseNode>(itemInfo);
    }

    /**
     * One check-up item; checked and flag both hold the tick of its box.
     */
    public static class ItemInfoDTO extends BaseNode {
        private String id;
        private String itemName;
        /**
         * checked and flag are separate fields. Neither setter touches the other field.
         */
        private boolean checked;
        private boolean flag;

        public String getId() {
            return id;
        }

        public String getItemName() {
            return itemName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        @Override
        public List<BaseNode> getChildNode() {
            // A leaf row: an item has no children.
            return null;
        }
    }
}
