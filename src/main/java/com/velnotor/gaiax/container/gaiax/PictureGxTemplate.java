package com.velnotor.gaiax.container.gaiax;

/**
 * Names one GaiaX template: business id, template id, version and template type.
 */
public class PictureGxTemplate {
    private final String bizId;
    private final String templateId;
    private final String templateVersion;
    private final String templateType;

    public PictureGxTemplate(String bizId, String templateId, String templateVersion, String templateType) {
        this.bizId = bizId;
        this.templateId = templateId;
        this.templateVersion = templateVersion;
        this.templateType = templateType;
    }

    public String getBizId() {
        return bizId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateType() {
        return templateType;
    }
}
