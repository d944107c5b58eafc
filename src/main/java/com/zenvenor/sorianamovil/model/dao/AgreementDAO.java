/*
 * Wraps the ORMLite Dao for Agreement. saveList replaces the whole table with a new list.
 * getAgreementList returns only the agreements in force right now, sorted. Each method prints any
 * exception and returns, so callers get a partial or empty result instead of an error.
 */
package com.zenvenor.sorianamovil.model.dao;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zenvenor.sorianamovil.model.Agreement;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AgreementDAO {

	private Dao<Agreement, Integer> agreementDao;

	public AgreementDAO(Dao<Agreement, Integer> agreementDao) {
		this.agreementDao = agreementDao;
	}

	public Dao<Agreement, Integer> getAgreementDao() {
		return agreementDao;
	}

	/**
	 * A null or empty list leaves the table as it is. Otherwise all rows are deleted first and
	 * each item is then inserted or updated. If a write fails after the delete, the loop stops and
	 * only the rows saved so far remain.
	 */
	public void saveList(List<Agreement> list) {
		if (list != null && !list.isEmpty()) {
			try {
				DeleteBuilder<Agreement, Integer> deleteBuilder = getAgreementDao()
						.deleteBuilder();
				getAgreementDao().delete(deleteBuilder.prepare());
				for (Agreement agreement : list) {
					getAgreementDao().createOrUpdate(agreement);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * synchronized only orders calls made on the same AgreementDAO instance.
	 */
	public synchronized List<Agreement> getAgreementList() {

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dateFormat = simpleDateFormat.parse("1900-01-01");
			Log.d("DATE 1970-01-01 time:", dateFormat.getTime() + "");
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		List<Agreement> agreements = new ArrayList<>();
		QueryBuilder<Agreement, Integer> queryBuilder = getAgreementDao()
				.queryBuilder();
		try {
			// Both date columns are compared with the current time in epoch milliseconds. For
			// example, with now = 1000, a row running from 500 to 2000 is included and one that
			// ends at 900 is not.
			Date date = new Date();
			// Only agreements whose validity range contains the current time
			queryBuilder.where().ge("date_final", date.getTime()).and().le("date_initial", date.getTime());
			// Sorts by order_agreement, smallest first.
			queryBuilder.orderBy("order_agreement", true);
			agreements.addAll(getAgreementDao().query(queryBuilder.prepare()));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return agreements;
	}
}
