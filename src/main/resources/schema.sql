-- The database, user and tables of test.ImportExcelToMysql and test.LogReader, as named in
-- db.properties. Safe to load again.
CREATE DATABASE IF NOT EXISTS datagenerator CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'datagen'@'localhost' IDENTIFIED BY 'datagen';
GRANT ALL PRIVILEGES ON datagenerator.* TO 'datagen'@'localhost';
USE datagenerator;
CREATE TABLE IF NOT EXISTS county (
	areacode VARCHAR(32),
	cname VARCHAR(255)
) CHARACTER SET utf8mb4;
CREATE TABLE IF NOT EXISTS logcontainer (
	type VARCHAR(16),
	createtime DATETIME,
	classname VARCHAR(255),
	threadname VARCHAR(255),
	content TEXT
) CHARACTER SET utf8mb4;
