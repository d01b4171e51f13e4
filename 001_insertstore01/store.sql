CREATE TABLE IF NOT EXISTS store (
	storeid integer PRIMARY KEY,
	storename varchar,
	rawtable varchar
);
