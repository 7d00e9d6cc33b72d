create table ejbAccounts (
    id varchar(255) primary key,
    bal double,
    type varchar(255)
)
