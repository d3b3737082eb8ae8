-- Schema and first rows of the application's database; runs on every new connection.
CREATE TABLE IF NOT EXISTS sites (id INT PRIMARY KEY, name VARCHAR(255), url VARCHAR(1024), description VARCHAR(4000));
CREATE TABLE IF NOT EXISTS syslog (id IDENTITY, log_date TIMESTAMP, level VARCHAR(10), message VARCHAR(4000));
-- Velocity templates read by BasicDataSourceResourceLoader (velocity.properties)
CREATE TABLE IF NOT EXISTS vm_template (name VARCHAR(255) PRIMARY KEY, template CLOB, modified TIMESTAMP);

MERGE INTO sites KEY (id) VALUES (1, 'MetaSearch', 'http://localhost:8080/', 'This meta-search server: it indexes a Trac site and a PukiWiki site.');
MERGE INTO sites KEY (id) VALUES (2, 'メタサーチ開発サイト', 'http://localhost/trac/', 'メタサーチの開発用 Trac サイトです。');
MERGE INTO vm_template KEY (name) VALUES ('/license.vm', '<html><head><title>$text.get("license.title")</title></head><body>
#parse("/WEB-INF/vm/nav.vm")
<h1>$text.get("license.title")</h1>
<p>$text.get("license.body")</p>
</body></html>
', TIMESTAMP '2008-01-01 00:00:00');
