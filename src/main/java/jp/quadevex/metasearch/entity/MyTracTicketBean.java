/*
 * Empty subclass of TracTicketBean that adds no fields or behaviour.
 */
package jp.quadevex.metasearch.entity;

import jp.quadevex.webframe.compass.entity.TracTicketBean;

public class MyTracTicketBean extends TracTicketBean {

}
