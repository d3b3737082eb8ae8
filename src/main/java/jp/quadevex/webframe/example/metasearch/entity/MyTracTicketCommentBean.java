package jp.quadevex.webframe.example.metasearch.entity;

import jp.quadevex.webframe.compass.entity.TracTicketCommentBean;

/**
 * Trac のチケットのコメントデータを保存する場合の、このアプリケーション固有の ValueObject
 */
public class MyTracTicketCommentBean extends TracTicketCommentBean {

}
