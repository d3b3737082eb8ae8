/*
 * Empty subclass of TracWikiBean that adds no fields or behaviour.
 */
package jp.quadevex.metasearch.entity;

import jp.quadevex.metasearch.compass.entity.TracWikiBean;

public class MyTracWikiBean extends TracWikiBean {

}
