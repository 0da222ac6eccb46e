/*
 * Checks that tasks, task instances and task run info convert to their transfer objects and back,
 * often through JSON with Jackson. Each test builds model objects, runs them through the static
 * transformer fields, writes and reads them with the shared mapper, and compares the result with
 * the input. importTask supplies one import task with single-valued, multi-valued and pipe-joined
 * parameters, and several tests reuse it. The tests also cover how the reverse task transform
 * validates input, and the running-task and scheduled-task views.
 */
package com.teltavo.datalayer.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teltavo.datalayer.ro.RunningTaskRO;
import com.teltavo.datalayer.ro.ScheduledTaskRO;
import com.teltavo.datalayer.ro.TaskInstanceRO;
import com.teltavo.datalayer.ro.TaskKeyRO;
import com.teltavo.datalayer.ro.TaskKeyTaskRunInfoRO;
import com.teltavo.datalayer.ro.TaskRO;
import com.teltavo.datalayer.ro.TaskRunInfoRO;
import com.teltavo.model.task.Task;
import com.teltavo.model.task.TaskInstance;
import com.teltavo.model.task.TaskInstanceStatus;
import com.teltavo.model.task.TaskRunInfo;
import com.teltavo.model.task.TaskType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class TaskTransformationsTest {

    /**
     * Default Jackson configuration. JUnit 4 makes a new test instance for each test method, so no
     * mapper state carries over between tests.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    private Task importTask() {
        Task task = new Task("load", "nightly load", TaskType.IMPORT_TELTAVO_DATA);
        task.getAll().put("source", "ftp");
        // Puts two values under one key. The round trip must keep both values in their original
        // order.
        task.getAll().putAll("files", Arrays.asList("a.csv", "b.csv"));
        task.getAll().put("classificationLevels", "Sector|Industry");
        return task;
    }

    @Test
    public void taskSurvivesAJsonRoundTripAsTaskROAndAsTaskKeyRO() throws Exception {
        Task task = importTask();
        task.setArchiveFlag(true);
        String json = mapper.writeValueAsString(TaskTransformations.TasktoROv1.transform(task));
        // The message argument is the JSON, so a failure prints what was actually written.
        assertTrue(json, json.contains("\"archiveFlag\":true"));
        Task back = TaskTransformations.ROv1ToTask.transform(mapper.readValue(json, TaskRO.class));
        assertEquals("nightly load", back.getDescription());
        // Description, archive flag and parameters are checked separately after the equals check.
        assertEquals(task, back);
        assertTrue(back.isArchiveFlag());
        assertEquals(Arrays.asList("ftp"), back.getAll().get("source"));
        assertEquals(Arrays.asList("a.csv", "b.csv"), back.getAll().get("files"));
        String levels = back.getAll().get("classificationLevels").iterator().next();
        assertEquals(Sets.newHashSet("Sector", "Industry"), Sets.newHashSet(levels.split("\\|")));

        // A plain task with no parameters goes through the key transfer object, whose archive flag
        // stays null.
        TaskKeyRO keyRO = TaskTransformations.TasktoKeyROv1.transform(new Task("calc", "risk", TaskType.ANALYSIS));
        assertNull(keyRO.isArchiveFlag());
        String keyJson = mapper.writeValueAsString(keyRO);
        // A null archiveFlag must be left out of the JSON entirely, not written as null.
        assertFalse(keyJson, keyJson.contains("archiveFlag"));
        Task key = TaskTransformations.KeyROv1ToTask.transform(mapper.readValue(keyJson, TaskKeyRO.class));
        assertEquals("calc", key.getName());
        assertEquals("risk", key.getDescription());
        assertEquals(TaskType.ANALYSIS, key.getType());
        // A missing flag in the key transfer object comes back as false, and the parameters come
        // back empty.
        assertFalse(key.isArchiveFlag());
        assertTrue(key.getAll().isEmpty());
    }

    @Test
    public void importTaskDatesAreChecked() {
        TaskRO ro = TaskTransformations.TasktoROv1.transform(importTask());
        // startDate after endDate makes the reverse transform throw IllegalArgumentException with
        // the exact message asserted below.
        ro.getParameters().put("startDate", "2026-02-01");
        ro.getParameters().put("endDate", "2026-01-31");
        try {
            TaskTransformations.ROv1ToTask.transform(ro);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("startDate must be before endDate", expected.getMessage());
        }
        // The same reversed dates pass once the type is the lowercase "analysis". So type names
        // are matched without regard to case, and the date check does not apply to ANALYSIS.
        ro.setType("analysis");
        assertEquals(TaskType.ANALYSIS, TaskTransformations.ROv1ToTask.transform(ro).getType());
        ro.setType(TaskType.IMPORT_PORTFOLIO_DATA.toString());
        // Sets endDate equal to startDate, 2026-02-01 on both sides. The IMPORT_PORTFOLIO_DATA
        // transform then succeeds, so equal dates are accepted despite the wording of the error.
        ro.getParameters().put("endDate", "2026-02-01");
        assertEquals(TaskType.IMPORT_PORTFOLIO_DATA, TaskTransformations.ROv1ToTask.transform(ro).getType());
        // An unknown type name is rejected with IllegalArgumentException.
        ro.setType("IMPORT_BONDS");
        try {
            TaskTransformations.ROv1ToTask.transform(ro);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void taskInstanceSurvivesAJsonRoundTripAndShowsAsARunningTask() throws Exception {
        // Uses a +02:00 offset. The checks after the round trip use isEqual, which compares
        // instants, so a change of zone through JSON does not fail them.
        DateTime start = new DateTime(2026, 3, 31, 9, 0, DateTimeZone.forOffsetHours(2));
        DateTime finish = start.plusMinutes(5);
        TaskInstance instance = new TaskInstance(importTask(), start, "lc-7");
        // A new instance starts as RUNNING.
        assertEquals(TaskInstanceStatus.RUNNING, instance.getStatus());
        instance.setStatus(TaskInstanceStatus.COMPLETED);
        instance.setFinishDateTime(finish);

        String json = mapper.writeValueAsString(TaskInstanceTransformations.TaskInstancetoROv1.transform(instance));
        TaskInstance back = TaskInstanceTransformations.ROv1ToTaskInstance.transform(mapper.readValue(json, TaskInstanceRO.class));
        assertTrue(start.isEqual(back.getStartDateTime()));
        assertTrue(finish.isEqual(back.getFinishDateTime()));
        assertEquals(TaskInstanceStatus.COMPLETED, back.getStatus());
        assertEquals("lc-7", back.getLifecycleId());
        assertEquals(importTask(), back.getTask());
        // The instance exposes its task's description and parameters directly.
        assertEquals("nightly load", back.getDescription());
        assertEquals(Arrays.asList("a.csv", "b.csv"), back.getAll().get("files"));

        RunningTaskRO running = RunningTaskTransformations.TaskInstancetoRunningTaskRO.transform(instance);
        assertEquals("load", running.getName());
        assertEquals("IMPORT_TELTAVO_DATA", running.getType());
        // The running view is built from the instance without JSON, so plain equals on the
        // DateTime holds here.
        assertEquals(start, running.getStartTime());
        // equals must return false for null and for an object of another class instead of
        // throwing.
        assertFalse(running.equals(null));
        assertFalse(running.equals(instance));
    }

    @Test
    public void runInfoSurvivesAJsonRoundTripAndSchedulesItsTask() throws Exception {
        Task first = new Task("calc", "risk", TaskType.ANALYSIS);
        Task second = importTask();
        second.setArchiveFlag(true);
        TaskRunInfo runInfo = new TaskRunInfo(Sets.newHashSet(first, second), "node-1", "0 0 2 * * ?");

        TaskRunInfoRO ro = TaskRunInfoTransformations.TaskRunInfoToRO.transform(runInfo);
        TaskRunInfoRO roBack = mapper.readValue(mapper.writeValueAsString(ro), TaskRunInfoRO.class);
        assertEquals(ro, roBack);
        // Pins down the toString format: a null run info prints as [null].
        assertEquals("[calc, ANALYSIS, [null]]", new TaskKeyTaskRunInfoRO("calc", "ANALYSIS", null).toString());
        // Unlike the other transformers, this one is a class that the test instantiates.
        TaskRunInfo back = new TaskRunInfoTransformations.ROtoTaskRunInfoTransformer().transform(roBack);
        assertEquals("node-1", back.getPreferredNodeName());
        assertEquals("0 0 2 * * ?", back.getScheduleExpression());
        assertEquals(Arrays.asList(first, second), Lists.newArrayList(back.getDependencies()));
        // The archive flag of the second dependency survives the round trip.
        assertTrue(Lists.newArrayList(back.getDependencies()).get(1).isArchiveFlag());

        Task scheduled = new Task("calc", "risk", TaskType.ANALYSIS);
        // A task without run info yields a null scheduled view, not an empty one.
        assertNull(ScheduledTaskTransformations.ScheduledTaskRunInfoToRO.transform(scheduled));
        scheduled.setTaskRunInfo(back);
        assertEquals(new ScheduledTaskRO("calc", "ANALYSIS", "node-1", "0 0 2 * * ?"),
                ScheduledTaskTransformations.ScheduledTaskRunInfoToRO.transform(scheduled));
    }
}
