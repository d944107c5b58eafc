/*
 * The result PlanModuloLoader builds. A success carries the module list, the subscription-plan
 * list and whether the user already has an active plan; an error sets only the failed flag. The
 * factory takes its arguments in a different order from the constructor and reorders them when
 * delegating.
 */
package com.zenvenor.sorianamovil.loader.payload;

import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;

import java.util.List;

public class PlanModuloPayload {

    private List<PlanModulo> planModuloList;
    private List<SuscriptionPlan> suscriptionPlanList;
    private boolean wasSuccessful;
    private boolean userHasActivePlan;


    public static PlanModuloPayload buildSuccessPayload(List<PlanModulo> planList, List<SuscriptionPlan> suscriptionPlan, boolean hasActivePlan) {
        // The factory takes plans, subscriptions, flag; the constructor takes plans, flag,
        // subscriptions.
        return new PlanModuloPayload(planList, hasActivePlan, suscriptionPlan);
    }

    public static PlanModuloPayload buildErrorPayload() {
        return new PlanModuloPayload(false);
    }

    public PlanModuloPayload(List<PlanModulo> planModuloList, boolean userHasActivePlan, List<SuscriptionPlan> suscriptionPlanList) {
        this.planModuloList = planModuloList;
        this.userHasActivePlan = userHasActivePlan;
        this.suscriptionPlanList = suscriptionPlanList;
        wasSuccessful = true;
    }

    /**
     * Error form: both lists stay null and userHasActivePlan stays false.
     */
    public PlanModuloPayload(boolean wasSuccessful) {
        this.wasSuccessful = wasSuccessful;
    }

    public List<PlanModulo> getPlanModuloList() {
        return planModuloList;
    }

    public boolean isWasSuccessful() {
        return wasSuccessful;
    }

    public boolean getUserHasActivePlan() {
        return userHasActivePlan;
    }

    /**
     * The only setter, so the active-plan flag can change after construction while the lists and
     * the success flag stay fixed.
     */
    public void setUserHasActivePlan(boolean userHasActivePlan) {
        this.userHasActivePlan = userHasActivePlan;
    }

    public List<SuscriptionPlan> getSuscriptionPlanList() {
        return suscriptionPlanList;
    }
}
