package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.RichTextModule;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * One rich-text section of the project detail page (important notes, outline, description,
 * artists, or an extra module). It parses the section's HTML into display rows and remembers
 * whether the user has expanded it.
 */
public interface IRichTextManager {

    /** Sets which section this manager serves (1 important, 2 outline, 3 description, 4 artists, 5+ extra). */
    void setRichType(int richType);

    /** Parses a module's rich text into display rows. */
    void parseRichText(RichTextModule module);

    /** Parses a titled block of HTML into display rows. */
    void parseRichText(String title, String content);

    /** Joins several HTML fragments into one text for {@link #parseRichText(String, String)}. */
    String combineRichText(List<String> richTexts);

    /** Drops all parsed rows. */
    void clear();

    /** The section title row, or null when the section has no title. */
    ProjectDataHolder geTitle();

    /** Whether all rows are shown right away, with no collapsed row. */
    boolean showAllRichText();

    /** Whether the user has expanded the section. */
    boolean hasExpanded();

    /** The rows shown when the section is expanded or shown in full. */
    List<ProjectDataHolder> getDisplayRichItems();

    /** The single row shown while the section is collapsed. */
    ProjectDataHolder getShrinkRichItem();

    /** Records the list position where the section's rows start. */
    void setStartIndex(int startIndex);

    /** The section's image urls mapped to their image index. */
    LinkedHashMap<String, Integer> getItemImages();
}
