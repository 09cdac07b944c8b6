/*
 * Listens to Jira issue events and sends changes on linked issues to a remote service as JSON over
 * HTTP. onIssueEvent reloads the issue and returns early unless the issue carries a remote key. It
 * can then follow three paths. If the newest history item is an attachment change, SendAttachment
 * encodes the new files and posts them. If this event changed the status to RESOLVED, PENDING or
 * REFERRED BACK, the fields are posted. On a comment event from any user but "meadmin", the last
 * comment is posted. Each request and its response are written through Commentadd as a comment on
 * one fixed log issue.
 */
package com.welrenix.jiratoSummitAiIntegration.Events;

import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.bc.issue.IssueService;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.event.issue.IssueEvent;
import com.atlassian.jira.event.type.EventType;
import com.atlassian.jira.issue.AttachmentManager;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.attachment.Attachment;
import com.atlassian.jira.issue.changehistory.ChangeHistoryItem;
import com.atlassian.jira.issue.changehistory.ChangeHistoryManager;
import com.atlassian.jira.issue.comments.CommentManager;
import com.atlassian.jira.issue.index.IndexException;
import com.atlassian.jira.issue.index.IssueIndexManager;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.AttachmentUtils;
import com.atlassian.plugin.spring.scanner.annotation.imports.JiraImport;
import com.welrenix.jiratoSummitAiIntegration.Constants.PluginConstants;
import com.welrenix.jiratoSummitAiIntegration.Implementation.GetIssueInformation;
import com.welrenix.jiratoSummitAiIntegration.Model.UpdateAttachmentJiraToSummitAI;
import com.welrenix.jiratoSummitAiIntegration.Model.UpdateJiraToSummitAi;
import com.welrenix.jiratoSummitAiIntegration.Model.UpdateSummitAIToJira;
import com.welrenix.jiratoSummitAiIntegration.compartor.AttachmentIssueSort;
import com.welrenix.jiratoSummitAiIntegration.rest.RestAPIPayload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Response;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.ofbiz.core.entity.GenericEntityException;
import org.ofbiz.core.entity.GenericValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring creates this bean with the EventPublisher injected. The instance fields below are taken
 * from ComponentAccessor when the bean is built, while the static helpers look up a fresh
 * component on each call.
 */
@Component
public class IssueCreatedListener implements InitializingBean, DisposableBean {
	

    private static final Logger log = LoggerFactory.getLogger(IssueCreatedListener.class);

    @JiraImport
    private final EventPublisher eventPublisher;

    @Autowired
    public IssueCreatedListener(EventPublisher eventPublisher)
    {
        this.eventPublisher = eventPublisher;
    }
    
    ProjectManager projectManager = ComponentAccessor.getProjectManager();
    
    
    private static IssueManager issueManager(){
    	return ComponentAccessor.getIssueManager();
    }
    
    private static ProjectManager projectManager(){
    	return ComponentAccessor.getComponentOfType(ProjectManager.class);
    }
    
    private static ApplicationUser applicationUser(){
    	return ComponentAccessor.getJiraAuthenticationContext().getLoggedInUser();
    }

    /**
     * Taken once at construction; SendAttachment reads the issue's attachments through it.
     */
    AttachmentManager attachmentManager = ComponentAccessor.getAttachmentManager();
    
    private static CustomFieldManager customFieldManager(){
    	return ComponentAccessor.getCustomFieldManager();
    }
    private static CommentManager commentManager(){
    	return ComponentAccessor.getCommentManager();
    }
    private static ChangeHistoryManager changeHistoryManager(){
    	return ComponentAccessor.getChangeHistoryManager();
    }
    
    CommentManager commentMgr = ComponentAccessor.getCommentManager();
    
    private static IssueService issueService() {
        return ComponentAccessor.getIssueService();
    }
    
    private static IssueIndexManager issueIndexMgr(){
    	return ComponentAccessor.getComponentOfType(IssueIndexManager.class); 
    }
    
    
    
    @Override
    public void afterPropertiesSet() throws Exception
    {
        // Registering is what routes IssueEvents to onIssueEvent. destroy unregisters the bean, so
        // a disabled plugin stops receiving events.
        eventPublisher.register(this);
    }

    @Override
    public void destroy() throws Exception
    {
        eventPublisher.unregister(this);
    }

    @EventListener
    public void onIssueEvent(IssueEvent issueEvent) throws IOException, IndexException, GenericEntityException{

    	
        Long eventTypeId = issueEvent.getEventTypeId(); 
        Issue eventIssue = issueEvent.getIssue();
        
        // The issue is loaded again by key rather than used from the event, so later checks read
        // its current status and fields as a MutableIssue.
        MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(eventIssue.getKey().toString());
        // A deleted issue can no longer be looked up: there is nothing to send
        if (issue == null) {
        	return;
        }
        
        log.info("IssueEvent trigger");
         String key = issue.getKey();
        
         GetIssueInformation getInfo = new GetIssueInformation();
         // The code treats a null result as "no linked remote ticket" and ignores every other kind
         // of event for such issues.
         Object Summit_AI_key_Present = getInfo.getSummitAi_key(issue.getKey());
         
      
         // Only issues linked to a Summit AI ticket are synchronised
         if(Summit_AI_key_Present!=null) {
          
         // The last term is true for any event that is not a comment. Since the other listed ids
         // differ from ISSUE_COMMENTED_ID, this branch runs for every non-comment event. For
         // example, an assign event enters, but a comment event does not.
         if (eventTypeId.equals(EventType.ISSUE_UPDATED_ID) 
        		 || eventTypeId.equals(EventType.ISSUE_GENERICEVENT_ID)
        		 ||  eventTypeId.equals(EventType.ISSUE_RESOLVED_ID) 
        	   		 || eventTypeId.equals(EventType.ISSUE_CLOSED_ID)  || !eventTypeId.equals(EventType.ISSUE_COMMENTED_ID) )
         {         
        	 
        	GetIssueInformation getIssueInformation = new GetIssueInformation();
      		Object SummitAiKey = getIssueInformation.getSummitAi_key(issue.getKey());
             
     		// Only an event with a change log changed fields; others (a comment edit, say) have nothing to send
     		if(SummitAiKey!= null && issueEvent.getChangeLog() != null) {
                 
             	// The last element of the full change history is taken as the newest change, so
             	// the code relies on getAllChangeItems returning items in order.
             	List<ChangeHistoryItem> list = ComponentAccessor.getChangeHistoryManager().getAllChangeItems(issue);
            	
            	//This is triggered whether any changes has happened to issue
            	if(list.size() > 0) {
            		 
                	 // Getting latest change item from History object
                	 ChangeHistoryItem changeHistoryItem = list.get(list.size()-1);
      	 
                	 	// When the newest change is an attachment, every file added in that change
                	 	// is posted, and the list of payloads with their responses is logged on
                	 	// the log issue.
                	 	if(changeHistoryItem.getField().equals("Attachment")) {
                	 		List response = SendAttachment(issue.getKey());
                     	Commentadd(eventIssue.getKey(),"(UPDATE Attachments LISTNER)  :  |||||  Response Received"+response,null); //Adding this as new Comment
                 
                		 }
                	// These rows are the fields changed by this particular event. A row whose
                	// field is "status" marks a transition, which separates a move into a state
                	// from an edit made while already in it.
                	List<GenericValue> changeItems = issueEvent.getChangeLog().getRelated("ChildChangeItem");
     		
     				Boolean flagStatusTransition = false;
     				for(GenericValue changeItem:changeItems) {
     					String fieldKey = changeItem.getString("field");
     					if("status".equals(fieldKey)) {
     						flagStatusTransition = true;
     					}
     					
     				}    	
   					// Triggered only on a status transition to resolved/pending/referred back
   					
   					 String statusName=issue.getStatus().getName();
   					 // A field update is sent only if three things hold: the newest history item
   					 // is not an attachment, this event changed the status, and the status name
   					 // now equals one of the three names, ignoring case. For example, moving to
   					 // "Resolved" sends, but editing the summary of an already Resolved issue does
   					 // not, because it has no status row.
   					 if(!changeHistoryItem.getField().equals("Attachment") && flagStatusTransition==true && 
   							 (statusName.equalsIgnoreCase("RESOLVED") || statusName.equalsIgnoreCase("PENDING") || statusName.equalsIgnoreCase("REFERRED BACK")))
                 		 
                 {
                 	
                 	String response="";
                 	
                     	if(issue!= null && SummitAiKey!= null) {
                     		
                     		
                     		UpdateJiraToSummitAi updateJiraToSummitAi = getIssueInformation.getUpdateJiraToSummitAi(issue.getKey(), null);
                     		 // The response string carries the reply body, the HTTP status and the
                     		 // JSON that was sent; it is only logged, never checked.
                     		 response = callSummitAI_ChangeUpdationApi(updateJiraToSummitAi);
                     		Commentadd(eventIssue.getKey(),"1.(UPDATE  Fields LISTNER )  & Jira Payload  sent is : "+updateJiraToSummitAi+" |||||  Response Received "+response,null); //Adding this as new Comment
                     		


                     	}
            	 	}
                 }
            	}
     		}

        	//listening events for the last comment on each issue
        	
        	if (eventTypeId.equals(EventType.ISSUE_COMMENTED_ID) && !(issueEvent.getUser().getName().equals("meadmin"))){
        		
        		// This branch is separate from the field branch above, and the two exclude each
        		// other. Comments made by the account named "meadmin" are not sent.
        		String response = "Line Commented";
      		
        		GetIssueInformation getIssueInformation = new GetIssueInformation();
        		UpdateSummitAIToJira updateChangeJiraToSummitAiFields = new UpdateSummitAIToJira();
        		Object SummitAiKey = getIssueInformation.getSummitAi_key(issue.getKey());
        		
        		if(SummitAiKey!= null) {
        			updateChangeJiraToSummitAiFields.setSummitAi_key(SummitAiKey.toString());
        			updateChangeJiraToSummitAiFields.setJira_IssueKey(issue.getKey());
        			updateChangeJiraToSummitAiFields.setJira_IssueStatus(issue.getStatus().getName());
        			
        			// The body and visibility come from the issue's last comment. A null value
        			// leaves the matching payload field unset instead of sending a placeholder.
        			Object comment= getIssueInformation.getLastCommentBody(issue.getKey());
        			Object visibility= getIssueInformation.getLastCommentVisibility(issue.getKey());
        			response = "Line Commented";
        			
        			if(comment!= null) {
        				updateChangeJiraToSummitAiFields.setJira_IssueComments(comment.toString());
        				 
        				}
                	 if(visibility!= null) {
                      			updateChangeJiraToSummitAiFields.setJira_IssueCommentsVisibility(visibility.toString());
                      		}
        			response =callSummitAI_CommentUpdationApi(updateChangeJiraToSummitAiFields);
            		 // The log comment records the commenter's name and email together with the
            		 // payload and the response.
            		 Commentadd(key, issueEvent.getUser().getName()+"|"+issueEvent.getUser().getEmailAddress()+"|(COMMENT LISTNER ):" +"  Comment Payload Send to SummitAI:"+updateChangeJiraToSummitAiFields+" |||||  Response Received"+response, null); //Adding this as new Comment
                                     
        		}
        		}
        	
        	}     
         }
            
    
     // The message is always logged as a comment on the fixed issue TBSC-1
     public void Commentadd(String issuekey,String message,Object obj) throws IOException {
         
          String comment = " --->"+message;
          if(comment != null){
              
              // The issuekey argument does not choose the target issue; every message goes to the
              // PluginConstants.ResponseOutPut issue.
              MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(PluginConstants.ResponseOutPut);
              
              System.out.println("Comment");
             
              
              
              // The comment is added as the logged-in user with dispatchEvent false, so no comment
              // event fires and this listener is not started again by its own log entries.
              commentManager().create(issue, applicationUser(), comment, false);
              System.out.println("Comment added successfully");
              
              } 
		
	}   
    
    
    /**
     * Returns one payload object per attachment added in the newest history item, each holding the
     * remote reply. The list is empty when the newest item is not an attachment addition or the
     * issue has no remote key.
     */
    public List SendAttachment (String issuekey){
    	
    	MutableIssue issue = ComponentAccessor.getIssueManager().getIssueObject(issuekey);
	
	List<UpdateAttachmentJiraToSummitAI> responseList = new ArrayList<UpdateAttachmentJiraToSummitAI>();
    
      List<ChangeHistoryItem> list = ComponentAccessor.getChangeHistoryManager().getAllChangeItems(issue);
    	if(list.size() > 0){
    		log.info("Issue History is present  ");
    		 // Getting latest change item from History object
        	  ChangeHistoryItem changeHistoryItem = list.get(list.size()-1);
        	  List<Attachment> attachmentList =  attachmentManager.getAttachments(issue);
        	  if(attachmentList!=null){  
                  // After the sort and reverse, the loop takes the first N entries, where N is the
                  // number of files in the newest change. The resulting order must therefore put
                  // the just-added attachments first.
                  Collections.sort(attachmentList, new AttachmentIssueSort());
                  Collections.reverse(attachmentList);
              }
        	    if(changeHistoryItem.getField().equals("Attachment")){
        	    	String message = null;
        	    // A non-null "to" value marks an addition. A removal, which has no "to" value,
        	    // sends nothing and returns the empty list.
        	    if(changeHistoryItem.getTo() != null){
                	System.out.println("----------------------when Added---------------------");
                	message = "Attachment Added ";
                	Map<String, String> lastAddedAttachmentList = changeHistoryItem.getTos();
                    		int size = lastAddedAttachmentList.size();
                    		// i counts down while size-i counts up. For example, with size 2, i=2
                    		// reads index 0 and i=1 reads index 1, so indices 0 to size-1 are read
                    		// in order.
                    		for(int i = size; i >= 1; i--){ 
		                    	Attachment attachment = attachmentList.get(size-i); 
		                    		String attachmentFileName = attachment.getFilename();
		                    		String attachmentMimetype = attachment.getMimetype();
		                    		File attachmentFile = AttachmentUtils.getAttachmentFile(issue, attachment); 
		                    		// The whole file is read into memory and Base64-encoded. If
		                    		// the file cannot be read, encoder returns an empty string and
		                    		// the payload is still built.
		                    		String base64FileString = encoder(attachmentFile.getAbsolutePath());
		                    		
		                    			// For "report.pdf", index is 6 and the extension becomes
		                    			// ".pdf". A name with no dot, or only a leading dot such
		                    			// as ".env" (index 0), leaves extension null.
		                    			int index = attachmentFileName.lastIndexOf('.');
		                    					String extension = null;
		                    						if (index > 0) {
		                    							extension = '.'+attachmentFileName.substring(index + 1);
		                    						} 
		                    							UpdateAttachmentJiraToSummitAI updateAttachmentJira = new UpdateAttachmentJiraToSummitAI();
		                    
		                    						GetIssueInformation getIssueInformation = new GetIssueInformation();
		                    						Object summitAi_key = getIssueInformation.getSummitAi_key(issue.getKey());
		                    						if(summitAi_key!= null) {
		                    							updateAttachmentJira.setSummitAi_key(summitAi_key.toString());
		                    						}
		                    						updateAttachmentJira.setBase64FileString(base64FileString);
		                    						updateAttachmentJira.setAttachmentFileName(attachmentFileName);
		                    						updateAttachmentJira.setAttachmentFileExtention(extension);
		                    						updateAttachmentJira.setIssuekey(issue.getKey());
		                    						updateAttachmentJira.setIssuetype(issue.getIssueType().getName());
		                    						updateAttachmentJira.setAttachmentMimetype(attachmentMimetype);
		                    						message = "Attachment added name:"+ attachmentFileName;
		                   
		                    						// Without a remote key the attachment is neither
		                    						// posted nor added to the returned list.
		                    						if(summitAi_key!= null) {
		                    							String response="";
		                            		
		                    							updateAttachmentJira.setMessage("Attachment Add Trigger Jira to Summit AI." + message);
		                    							response = callSummitAI_ChangeAddAttachmentApi(updateAttachmentJira);
		                    							updateAttachmentJira.setResponse(response);
		                    							responseList.add(updateAttachmentJira);
		                    						}
                    					}
                    							// Returns right after the loop, with one entry for
                    							// each posted attachment.
                    							return responseList;
				            }
        	    		}
                }
                else{log.info("No History present on the issue");
                		// The built Response is discarded; the method still returns the empty
                		// list.
                		Response.ok("No History present on the issue").build();
                }
    
    	return responseList;

    } 
    
    
    /**
     * Sizes the buffer from file.length() cast to int and fills it with one read call. Returns ""
     * when the file is missing or cannot be read, and prints the error to standard output instead
     * of throwing.
     */
    public String encoder (String imagePath) {
		String base64Image = "";
		File file = new File(imagePath);
		log.error("-------------->>>"+file.isFile());
		try (FileInputStream imageInFile = new FileInputStream(file)) {
			// Reading a Image file from file system
			
			byte imageData[] = new byte[(int) file.length()];
			imageInFile.read(imageData);
			base64Image = Base64.getEncoder().encodeToString(imageData);
			} catch (FileNotFoundException e) {
			System.out.println("Image not found" + e);
			} catch (IOException ioe) {
			System.out.println("Exception while reading the Image " + ioe);
		}
		return base64Image;
    }
    
    //-------------------------Rest call ----------------
    
    
    public String callSummitAI_ChangeUpdationApi(UpdateJiraToSummitAi updateJiraToSummitAi) {
        // str builds a trace that is returned only on the error paths; the success path returns
        // its own string.
        String str = "updateFieldsJira.toString() --> " +updateJiraToSummitAi.toString();
        RestAPIPayload r = new RestAPIPayload();
        String JSON_STRING = "";
        List ls=new ArrayList();
        Object Status= updateJiraToSummitAi.getJira_Status();
        // Chooses the RestAPIPayload builder from the status name: resolved, pending or referred
        // back. The equalsIgnoreCase test already covers the lower- and upper-case comparisons
        // that follow it.
        if(Status!= null && Status.toString().equalsIgnoreCase("RESOLVED") || Status.toString().toLowerCase().equals("resolved")||Status.toString().toUpperCase().equals("RESOLVED"))
		{
			JSON_STRING = r.ResolvedPayloadNew_UpdateJiraToSummitAI_Details(updateJiraToSummitAi);
		}
		else if(Status!= null && Status.toString().equalsIgnoreCase("PENDING")|| Status.toString().toLowerCase().equals("pending") || Status.toString().toUpperCase().equals("PENDING") )
		{
			JSON_STRING = r.Pending_UpdateJiraToSummitAI_Details(updateJiraToSummitAi);
		}
		else if(Status!= null && Status.toString().equalsIgnoreCase("REFERRED BACK")|| Status.toString().toLowerCase().equals("referred back")||Status.toString().toUpperCase().equals("REFERRED BACK"))
		{
			JSON_STRING = r.ReferredBackPayload_UpdateJiraToSummitAI_Details(updateJiraToSummitAi);
		}

		
		str += "JSON_STRING is -->" + JSON_STRING;
		HttpClient client = new HttpClient();
        
        PostMethod method = new PostMethod(PluginConstants.CALL_SUMMIT_AI_UPDATE_API_CHANGE_JIRA_TO_SUMMIT_AI);
		try {
			StringRequestEntity requestEntity = new StringRequestEntity(JSON_STRING, "application/json", "UTF-8");
			method.setRequestEntity(requestEntity);
			client.getParams().setAuthenticationPreemptive(true);

			try {
				str += "Before call \n";
				// The body is read before releaseConnection, and the status code is read from the
				// method object afterwards.
				client.executeMethod(method);
						str += "After 1  call \n";
						str += "After 2 call \n" + method.getResponseBodyAsString();
						String response = method.getResponseBodyAsString();
						method.releaseConnection();
				// The result is a diagnostic string meant for the log comment, not a parsed reply.
				// It joins the body, the HTTP status, the list ls and the JSON that was sent.
				return " ||||  Try block Response ---> "+response + " ||||   Status code "+method.getStatusCode()+"LIST DATA "+ls+"JSON_STRING : "+JSON_STRING;
				
			} catch (IOException e) {
				str += "IOException e -->" + e.getMessage() + "\n";
				return "IOException  str --->"+str;
			}

		} catch (UnsupportedEncodingException e) {
			str += "UnsupportedEncodingException e --->" + e.getMessage() +  " " + method.getStatusCode() + "\n";
			return "UnsupportedEncodingException str --->"+str;
		}		
    	
    }
    
    /**
     * Builds the comment payload and posts it to the same URL used for field updates; it returns a
     * diagnostic string in the same format.
     */
    public String callSummitAI_CommentUpdationApi(UpdateSummitAIToJira updateSummitAIToJira) {
        String str = "updateFieldsJira.toString() --> " +updateSummitAIToJira.toString();
        

        RestAPIPayload r = new RestAPIPayload();
        
        String JSON_STRING = r.CommentJiraToSummitAI_Details(updateSummitAIToJira);
		str += "JSON_STRING is -->" + JSON_STRING;
		HttpClient client = new HttpClient();
		PostMethod method = new PostMethod(PluginConstants.CALL_SUMMIT_AI_COMMENT_API_CHANGE_JIRA_TO_SUMMIT_AI);
		
		try {
			StringRequestEntity requestEntity = new StringRequestEntity(JSON_STRING, "application/json", "UTF-8");
			method.setRequestEntity(requestEntity);
			client.getParams().setAuthenticationPreemptive(true);		
			
			try {
				str += "Before call \n";
				client.executeMethod(method);
						str += "After 1  call \n";
						str += "After 2 call \n" + method.getResponseBodyAsString();
						String response = method.getResponseBodyAsString();
						method.releaseConnection();
						
				return " ||||  Try block Response ---> "+response + " ||||   Status code "+method.getStatusCode()+"  JSON :"+JSON_STRING;
				
			} catch (IOException e) {
				str += "IOException e -->" + e.getMessage() + "\n";
				return "IOException  str --->"+str;
			}

		} catch (UnsupportedEncodingException e) {
			str += "UnsupportedEncodingException e --->" + e.getMessage() + " " + method.getStatusCode() + "\n";
			return "UnsupportedEncodingException str --->"+str;
			
		}
		
	
    }
    
    
    
    /**
     * Posts one attachment. Besides the two checked exceptions, it also catches any other
     * Exception raised while sending or reading the reply, so SendAttachment keeps going with the
     * next file.
     */
    public String callSummitAI_ChangeAddAttachmentApi(UpdateAttachmentJiraToSummitAI  updateAttachmentJira) {
        String str = "updateFieldsJira.toString() --> " +updateAttachmentJira.toString();
        

        RestAPIPayload r = new RestAPIPayload();
        
        String JSON_STRING = r.AttachmentAddJiraToSummitAI_Details(updateAttachmentJira);
		HttpClient client = new HttpClient();
		PostMethod method = new PostMethod(PluginConstants.CALL_SUMMIT_AI_CHANGE_ADD_ATTACHMENTAPI_JIRA_TO_SUMMIT_AI);
		
		try {
			StringRequestEntity requestEntity = new StringRequestEntity(JSON_STRING, "application/json", "UTF-8");
			method.setRequestEntity(requestEntity);
			client.getParams().setAuthenticationPreemptive(true);		
			
			try {
				client.executeMethod(method);
						String response = method.getResponseBodyAsString();
						str += "After 1  call \n";
						str += "After 2 call \n" + method.getResponseBodyAsString();
						method.releaseConnection();
						
				 
				// The returned string includes the full JSON, which contains the Base64 file
				// content, so the log comment grows with the file size.
				return " ||||  Try block Response ---> "+response + " ||||   Status code "+method.getStatusCode()+"JSON_STRING : "+JSON_STRING;
				
			} catch (IOException e) {
				str += "IOException e -->" + e.getMessage() + "\n";
				return "IOException  str --->"+str;
			}

		} catch (UnsupportedEncodingException e) {
			str += "UnsupportedEncodingException e --->" + e.getMessage() +"\n" ;
			return "UnsupportedEncodingException str --->"+str;
			
		}
		catch(Exception e) {
			str += "Exception e --->" + e.getMessage() + " \n" ;
			return "Exception str --->"+str;
		}
		
	
    }
    
    
}
