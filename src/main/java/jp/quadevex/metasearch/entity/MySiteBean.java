/*
 * Empty subclass of SiteBean that adds no fields or behaviour.
 */
package jp.quadevex.metasearch.entity;

import jp.quadevex.metasearch.compass.entity.SiteBean;

public class MySiteBean extends SiteBean {
}
