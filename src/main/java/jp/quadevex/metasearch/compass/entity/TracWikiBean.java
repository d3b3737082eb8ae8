/*
 * Builds the identifier as the resource context followed by the local identifier. Each
 * slash-separated part is URL-encoded in UTF-8 while the slashes stay literal, so "Wiki/Start
 * Page" becomes "Wiki/Start+Page".
 */
package jp.quadevex.metasearch.compass.entity;

import java.net.URLEncoder;

import org.apache.commons.lang.StringUtils;

public abstract class TracWikiBean extends SearchableGenericEntity {
    
    private static final String tracWikiCharset = "UTF-8";
    private static final String tracWikiNameSeparator = "/";

    public void buildIdentifier() {
        try {
            // StringUtils.split drops empty tokens, so "a//b" joins back as "a/b".
            String[] pageElements = StringUtils.split(getLocalIdentifier(), tracWikiNameSeparator);
            for (int i = 0; i < pageElements.length; i++) {
                pageElements[i] = URLEncoder.encode(pageElements[i], tracWikiCharset);
            }
            setIdentifier(getResourceContext() + StringUtils.join(pageElements, tracWikiNameSeparator));
        } catch (Exception e) {
            // On any failure, including a null local identifier, the identifier is cleared rather
            // than left half built.
            setIdentifier(null);
            e.printStackTrace();
        }
    }
}
