/*
 * Holds the parsed form of a component config JSON file. fastjson fills the bean tree, and
 * ComponentConfigManager then files each ComponentBean under its type number. Each ComponentBean
 * joins a layout description, an optional container item and its item view types, all as plain
 * strings, numbers and raw maps for later code to resolve. Every class in the tree implements
 * Serializable, so a whole config can be serialized as one object.
 */
package com.youku.arch.v3.view.config;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The component config file of a page: for each component type, how it is laid out, the
 * container card that wraps it (if any) and the view types of its items.
 */
public class ComponentConfigBean implements Serializable {

    /**
     * Components in file order. This is null when the JSON has no components key, which the
     * manager treats as an empty file. When two entries share a type, the manager keeps the later
     * one.
     */
    private List<ComponentBean> components;

    public List<ComponentBean> getComponents() {
        return components;
    }

    /**
     * fastjson writes these private fields through the public setters, so removing a setter leaves
     * its field unset after parsing.
     */
    public void setComponents(List<ComponentBean> components) {
        this.components = components;
    }

    /**
     * The nested classes implement Serializable as well, because serializing a config walks into
     * every field and fails on any value that is not serializable.
     */
    public static class ComponentBean implements Serializable {

        private String tag;
        /**
         * Key of the component in the manager's SparseArray. A JSON entry without a type leaves it
         * at 0, so all such entries compete for one slot.
         */
        private int type;
        private LayoutBean layout;
        private ItemBean container;
        /**
         * One entry per item view type of the component; null when the key is absent.
         */
        private List<ItemBean> viewTypes;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public LayoutBean getLayout() {
            return layout;
        }

        public void setLayout(LayoutBean layout) {
            this.layout = layout;
        }

        public ItemBean getContainer() {
            return container;
        }

        public void setContainer(ItemBean container) {
            this.container = container;
        }

        public List<ItemBean> getViewTypes() {
            return viewTypes;
        }

        public void setViewTypes(List<ItemBean> viewTypes) {
            this.viewTypes = viewTypes;
        }

        /**
         * How the component's items are laid out ("single", "list", "grid", ...), the adapter
         * class of a nested list, and layout parameters.
         */
        public static class LayoutBean implements Serializable {

            private String layoutType;
            private String innerAdapterClass;
            /**
             * Values keep fastjson's raw forms, so nested objects and arrays arrive as JSONObject
             * and JSONArray and readers must cast them.
             */
            private Map<String, Object> params;

            public String getLayoutType() {
                return layoutType;
            }

            public void setLayoutType(String layoutType) {
                this.layoutType = layoutType;
            }

            public String getInnerAdapterClass() {
                return innerAdapterClass;
            }

            public void setInnerAdapterClass(String innerAdapterClass) {
                this.innerAdapterClass = innerAdapterClass;
            }

            public Map<String, Object> getParams() {
                return params;
            }

            public void setParams(Map<String, Object> params) {
                this.params = params;
            }
        }

        /**
         * One view type: its type number, layout name and model, presenter and view classes, or
         * the holder class that draws it by itself.
         */
        public static class ItemBean implements Serializable {

            /**
             * Item view type number; 0 when the JSON omits it.
             */
            private int type;
            /**
             * A layout name as text, not a numeric resource id.
             */
            private String layoutID;
            private String model;
            private String present;
            private String view;
            private String viewHolder;
            private Map<String, Object> params;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getLayoutID() {
                return layoutID;
            }

            public void setLayoutID(String layoutID) {
                this.layoutID = layoutID;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getPresent() {
                return present;
            }

            public void setPresent(String present) {
                this.present = present;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }

            public String getViewHolder() {
                return viewHolder;
            }

            public void setViewHolder(String viewHolder) {
                this.viewHolder = viewHolder;
            }

            public Map<String, Object> getParams() {
                return params;
            }

            public void setParams(Map<String, Object> params) {
                this.params = params;
            }
        }
    }
}
