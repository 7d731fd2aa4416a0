/*
 * Logs a home-button event named Candy, opens ListPage with SELECTED_CATEGORY 22, then finishes
 * HomePage so it leaves the back stack.
 */
package com.cyrira.lovegifpicture;

import android.content.Intent;
import android.view.View;

class HomeCandyClickListener
  implements View.OnClickListener
{
  final HomePage homePage;
  
  HomeCandyClickListener(HomePage page)
  {
    homePage = page;
  }
  
  @Override
  public void onClick(View view)
  {
    homePage.trackEvent("home", "button", "Candy");
    Intent intent = new Intent(homePage.activity, ListPage.class);
    intent.putExtra("SELECTED_CATEGORY", 22);
    homePage.startActivity(intent);
    homePage.finish();
  }
}
