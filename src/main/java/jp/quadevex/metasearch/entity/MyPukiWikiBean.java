/*
 * Empty subclass of PukiWikiBean that adds no fields or behaviour.
 */
package jp.quadevex.metasearch.entity;

import jp.quadevex.webframe.compass.entity.PukiWikiBean;

public class MyPukiWikiBean extends PukiWikiBean {

}
