package com.evritor.community.download;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * One server call: where it goes, what it sends and how its answer is read.
 */
public abstract class BaseElement {

    public abstract String getUrl();

    public abstract List<NameValuePair> generateParams();

    public abstract void parseResponse(String response);

    /** Names the call; requests are tagged with it and the listener is told it. */
    public abstract String getAction();

    public abstract void clear();
}
