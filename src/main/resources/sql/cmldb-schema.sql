CREATE TABLE cmldb_admin (
	lastGUID INT NOT NULL
);
CREATE TABLE cdb_graph (
	graphId INT NOT NULL PRIMARY KEY
);
CREATE TABLE cdb_graph_info (
	graphInfoId INT NOT NULL PRIMARY KEY,
	graphInfoGraphId INT NOT NULL UNIQUE,
	graphInfoTitle VARCHAR(255),
	graphInfoAuthor VARCHAR(255),
	graphInfoVersion VARCHAR(255),
	graphInfoDate DATE,
	graphInfoDescription TEXT
);
CREATE TABLE cdb_group (
	groupId INT NOT NULL PRIMARY KEY,
	groupGraphId INT NOT NULL,
	groupName VARCHAR(255),
	groupDescription TEXT,
	groupColour VARCHAR(6)
);
CREATE TABLE cdb_factor (
	factorId INT NOT NULL PRIMARY KEY,
	factorGraphId INT NOT NULL,
	factorGroupId INT,
	factorName VARCHAR(255),
	factorText TEXT,
	factorAnnotation TEXT,
	factorDate DATE,
	factorTime TIME
);
CREATE TABLE cdb_free_attribute (
	freeAttributeId INT NOT NULL PRIMARY KEY,
	freeAttributeFactorId INT NOT NULL,
	freeAttributeName VARCHAR(255),
	freeAttributeValue TEXT,
	freeAttributeDatatype VARCHAR(255)
);
CREATE TABLE cdb_edge (
	edgeId INT NOT NULL PRIMARY KEY,
	edgeGraphId INT NOT NULL,
	edgeCauseId INT NOT NULL,
	edgeEffectId INT NOT NULL
);
