package jp.quadevex.webframe.example.metasearch.entity;

import jp.quadevex.webframe.compass.entity.TracTicketBean;

/**
 * Trac のチケットデータを保存する場合の、このアプリケーション固有の ValueObject
 */
public class MyTracTicketBean extends TracTicketBean {

}
