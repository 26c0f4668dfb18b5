/*
 * Receives an InviteMasterM and an ApplyWorkerM through two separate callbacks and adds nothing
 * else to BaseView.
 */
package com.ixreren.antworker.IView;

import com.ixreren.antworker.model.ApplyWorkerM;
import com.ixreren.antworker.model.InviteMasterM;

public interface InviteMasterIView extends BaseView {

    void saveInviteData(InviteMasterM inviteMasterM);
    void saveApplyWorkerData(ApplyWorkerM  applyWorkerM);
}
