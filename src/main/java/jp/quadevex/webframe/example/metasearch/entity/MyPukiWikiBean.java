package jp.quadevex.webframe.example.metasearch.entity;

import jp.quadevex.webframe.compass.entity.PukiWikiBean;

/**
 * PukiWiki のデータを保存する場合の、このアプリケーション固有の ValueObject
 */
public class MyPukiWikiBean extends PukiWikiBean {

}
