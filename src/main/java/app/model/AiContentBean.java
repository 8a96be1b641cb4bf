package app.model;

import java.util.List;

// Content of the explore page's tab row: one title, label and item list per tab.
public final class AiContentBean {
    public final List titles;
    public final List labels;
    public final List pageItems;
    public final List groups;

    public AiContentBean(List titles, List labels, List pageItems) {
        this.titles = titles;
        this.labels = labels;
        this.pageItems = pageItems;
        this.groups = pageItems;
    }
}
