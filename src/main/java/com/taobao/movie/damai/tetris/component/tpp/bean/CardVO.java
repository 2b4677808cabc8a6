/*
 * Serializable card with a title, image URL, link URL and a list of ProjectBean entries. Each
 * getter and setter first checks the class's static $ipChange with its own key string; when
 * AndroidInstantRuntime reports support, the call goes to ipc$dispatch and its result is returned
 * or the setter stops there. Otherwise the private field is read or assigned directly. No setter
 * checks for null or copies its argument.
 */
package com.taobao.movie.damai.tetris.component.tpp.bean;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;
import java.util.List;

public class CardVO implements Serializable {
    /**
     * Static, so one hook serves every CardVO; each accessor consults it before touching its
     * field.
     */
    private transient static IpChange $ipChange;

    private String cardTitle;
    private String imageUrl;
    private String url;
    /**
     * Holds the caller's list reference as given; changes made to that list later show up through
     * getProjects.
     */
    private List<ProjectBean> projects;

    public String getCardTitle() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1304936313")) {
            // Whatever ipc$dispatch returns is cast to String, so a non-String result fails here
            // with ClassCastException.
            return (String) ipChange.ipc$dispatch("-1304936313", new Object[]{this});
        } else {
            return cardTitle;
        }
    }

    public void setCardTitle(String cardTitle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "531442383")) {
            ipChange.ipc$dispatch("531442383", new Object[]{this, cardTitle});
            return;
        }
        this.cardTitle = cardTitle;
    }

    public String getImageUrl() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "177335755")) {
            return (String) ipChange.ipc$dispatch("177335755", new Object[]{this});
        } else {
            return imageUrl;
        }
    }

    public void setImageUrl(String imageUrl) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1320113267")) {
            ipChange.ipc$dispatch("1320113267", new Object[]{this, imageUrl});
            return;
        }
        this.imageUrl = imageUrl;
    }

    public List<ProjectBean> getProjects() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-215530728")) {
            // The dispatch result is cast to a raw List, so its elements are not checked as
            // ProjectBean until someone reads them.
            return (List) ipChange.ipc$dispatch("-215530728", new Object[]{this});
        } else {
            return projects;
        }
    }

    public void setProjects(List<ProjectBean> projects) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1418936756")) {
            ipChange.ipc$dispatch("1418936756", new Object[]{this, projects});
            return;
        }
        // Stores the reference without copying; null is accepted and later returned by
        // getProjects.
        this.projects = projects;
    }

    public String getUrl() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1665186382")) {
            return (String) ipChange.ipc$dispatch("1665186382", new Object[]{this});
        } else {
            return url;
        }
    }


    public void setUrl(String url) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1499718376")) {
            ipChange.ipc$dispatch("1499718376", new Object[]{this, url});
            return;
        }
        // No check on the URL; any string, empty or null, is stored as given.
        this.url = url;
    }
}
