// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// a template's extra settings (none are read here).
package com.alibaba.ariver.resource.api.models;

public class TemplateExtModel {
}
