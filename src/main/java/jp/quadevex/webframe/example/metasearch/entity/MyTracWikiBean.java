package jp.quadevex.webframe.example.metasearch.entity;

import jp.quadevex.webframe.compass.entity.TracWikiBean;

/**
 * Trac のWikiデータを保存する場合の、このアプリケーション固有の ValueObject
 */
public class MyTracWikiBean extends TracWikiBean {

}
