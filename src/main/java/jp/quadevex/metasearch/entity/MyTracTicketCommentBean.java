/*
 * Empty subclass of TracTicketCommentBean that adds no fields or behaviour.
 */
package jp.quadevex.metasearch.entity;

import jp.quadevex.metasearch.compass.entity.TracTicketCommentBean;

public class MyTracTicketCommentBean extends TracTicketCommentBean {

}
