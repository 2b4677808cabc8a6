// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// a plain holder of an app's template settings.
package com.alibaba.ariver.resource.api.models;

public class TemplateConfigModel {
    private String templateId;
    private TemplateExtModel extModel;
    private String extUrl;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setExtModel(TemplateExtModel extModel) {
        this.extModel = extModel;
    }

    public void setExtUrl(String extUrl) {
        this.extUrl = extUrl;
    }
}
