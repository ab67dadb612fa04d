-- STAND-IN: the SQL Server built-ins that the code calls and PostgreSQL lacks.
CREATE OR REPLACE FUNCTION sysdatetime() RETURNS timestamp LANGUAGE sql AS 'SELECT localtimestamp';
