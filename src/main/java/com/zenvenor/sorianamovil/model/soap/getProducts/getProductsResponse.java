/*
 * Adds two lists to BaseResponse for the getModulesProducts call: PlanModulo entries under
 * description and SuscriptionPlan entries under suscriptionsOptions, both matched by field name
 * since neither has SerializedName.
 */
package com.zenvenor.sorianamovil.model.soap.getProducts;

import com.zenvenor.sorianamovil.model.PlanModulo;
import com.zenvenor.sorianamovil.model.SuscriptionPlan;
import com.zenvenor.sorianamovil.model.net.BaseResponse;

import java.util.List;

public class getProductsResponse extends BaseResponse {

  public List<PlanModulo> getDescription() {
    return description;
  }

  public void setDescription(List<PlanModulo> description) {
    this.description = description;
  }

  private List<PlanModulo> description;


  public List<SuscriptionPlan> getSuscriptionsOptions() {
    return suscriptionsOptions;
  }

  public void setSuscriptionsOptions(List<SuscriptionPlan> suscriptionsOptions) {
    this.suscriptionsOptions = suscriptionsOptions;
  }

  private List<SuscriptionPlan> suscriptionsOptions;

  /**
   * Only description is printed, so suscriptionsOptions does not appear in this output.
   */
  @Override
  public String toString() {
    return
        "getProductsResponse{" +
            "description=" + description +
            "}";
  }
}
