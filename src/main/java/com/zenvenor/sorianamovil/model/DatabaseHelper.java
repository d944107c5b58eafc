/*
 * Opens the local SQLite database through OrmLite, creating the tables for PlaceRecharge,
 * PlanModulo, Agreement and SuscriptionPlan on first install and adding columns when an older
 * schema version is found. DAO wrappers are built lazily from OrmLite DAOs and cached in fields,
 * so repeated getter calls return the same instance until close() clears it.
 */
package com.zenvenor.sorianamovil.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zenvenor.sorianamovil.model.dao.AgreementDAO;
import com.zenvenor.sorianamovil.model.dao.PlanModuloDAO;
import com.zenvenor.sorianamovil.model.dao.PlanSuscriptionDAO;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Android compares this with the version stored on the device to decide whether onUpgrade
	 * runs, so every schema change needs a higher value and a matching step in onUpgrade.
	 */
	private static final int DATABASE_VERSION = 5; // Increment me when making
													// changes. Not decrement
													// :p
	private static final String DATABASE_NAME = "msoriana.db";

	private PlanModuloDAO planModuloDAO;

	private PlanSuscriptionDAO planSuscriptionDAO;

	private AgreementDAO agreementDAO;

	public DatabaseHelper(Context c) {
		super(c, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, PlaceRecharge.class);
			TableUtils.createTable(connectionSource, PlanModulo.class);
			TableUtils.createTable(connectionSource, Agreement.class);

			TableUtils.createTable(connectionSource, SuscriptionPlan.class);
		} catch (SQLException e) {
			// A failed table creation is only printed, so the database still opens with that table
			// missing.
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Each step tests only oldVersion, so a device several versions behind runs every step it
		// needs, in order; for example, upgrading from 1 to 5 runs both blocks, while upgrading
		// from 3 to 5 runs only the second.
		if (oldVersion < 2) {
			sqLiteDatabase
					.execSQL("ALTER TABLE `PlaceRecharge` ADD COLUMN typeR number NOT NULL default 0;");
		}

		if (oldVersion < 4) {
			sqLiteDatabase
					.execSQL("ALTER TABLE `PlanModulo` ADD COLUMN hasDiscount int;");
			sqLiteDatabase
					.execSQL("ALTER TABLE `PlanModulo` ADD COLUMN cveIdentification_discount TEXT;");
			sqLiteDatabase
					.execSQL("ALTER TABLE `PlanModulo` ADD COLUMN name_discount TEXT;");
			sqLiteDatabase
					.execSQL("ALTER TABLE `PlanModulo` ADD COLUMN price_discount double;");
		}

	}

	public PlanModuloDAO getPlanModuloDAO() throws SQLException {
		if (planModuloDAO == null) {
			Dao<PlanModulo, Integer> dao = getDao(PlanModulo.class);
			planModuloDAO = new PlanModuloDAO(dao);
		}
		return planModuloDAO;
	}

	public PlanSuscriptionDAO getPlanSuscriptionDAO() throws SQLException {
		if (planSuscriptionDAO == null) {
			Dao<SuscriptionPlan, Integer> dao = getDao(SuscriptionPlan.class);
			planSuscriptionDAO = new PlanSuscriptionDAO(dao);
		}
		return planSuscriptionDAO;
	}

	public AgreementDAO getAgreementDAO() throws SQLException {
		if (agreementDAO == null) {
			Dao<Agreement, Integer> dao = getDao(Agreement.class);
			agreementDAO = new AgreementDAO(dao);
		}
		return agreementDAO;
	}

	@Override
	public void close() {
		planModuloDAO = null;
		super.close();
	}
}
