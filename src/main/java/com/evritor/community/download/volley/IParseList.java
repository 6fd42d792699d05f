package com.evritor.community.download.volley;

import java.util.List;

/**
 * A request that can parse its answer into a list.
 */
public interface IParseList {
    <T> List<T> getPersons(String response, Class<T> clazz);
}
